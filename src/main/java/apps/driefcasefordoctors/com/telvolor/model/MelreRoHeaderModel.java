/*
 * Holds one header's id and name as a plain pair. The constructor sets both, and the setters can
 * change either later.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoHeaderModel {
	public String HeaderId;
	public String HeaderName;

	public MelreRoHeaderModel(String headerId, String headerName) {
		HeaderId = headerId;
		HeaderName = headerName;
	}

	public String getHeaderId() {
		return HeaderId;
	}

	public String getHeaderName() {
		return HeaderName;
	}

	public void setHeaderId(String headerId) {
		HeaderId = headerId;
	}

	public void setHeaderName(String headerName) {
		HeaderName = headerName;
	}
}
