package apps.driefcasefordoctors.com.hrp.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class InsertLinkedTorneviaResponse extends ResponseBaseModel {
    @NoArgsConstructor
    @Getter
    @Setter
    public class InsertLinkedTorneviaWrapper {
        public String TorneViaId = "";
    }

    /**
     * Null until set. Inside it, TorneViaId starts as an empty string, not null.
     */
    public InsertLinkedTorneviaWrapper Result;
}
