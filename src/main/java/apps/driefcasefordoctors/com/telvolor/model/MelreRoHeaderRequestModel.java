/*
 * Request carrying SearchText, which is empty by default. The getter and setter spell it
 * Searchtext but read and write the same field.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MelreRoHeaderRequestModel extends RequestBaseModel {


	public String SearchText = "";


	public String getSearchtext() {
		return SearchText;
	}

	public void setSearchtext(String searchtext) {
		SearchText = searchtext;
	}
}
