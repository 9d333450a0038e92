/*
 * Pairs a language identifier with its display name, both set by the single constructor, which is
 * the only way to create one. The name has no default, so passing null leaves it null.
 */
package apps.driefcasefordoctors.com.models;

public class LanguageModel {

    public int LanguageId;
    public String LanguageName;

    public LanguageModel(int LanguageId, String LanguageName) {
        this.LanguageId = LanguageId;
        this.LanguageName = LanguageName;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageId(int languageId) {
        LanguageId = languageId;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }
}
