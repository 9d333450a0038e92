package views;

/**
 * The signature screen as UploadSignaturePresenter holds it (the presenter casts it to
 * UploadSignature).
 */
public interface UploadSignatureView {
}
