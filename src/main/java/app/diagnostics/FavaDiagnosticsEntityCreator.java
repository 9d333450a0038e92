/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel in the SafeParcel layout. It reads the object
 * header to find where the object ends, then reads field headers until that point, filling two
 * ints and a string by field id. Fields that are absent keep 0 and null.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstField = 0;
        String secondField = null;
        int thirdField = 0;
        // Each pass reads one field header and then that field's body, which moves the parcel's
        // position forward.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            char c = (char) header;
            // Id 2 holds the string and ids 1 and 3 hold the ints. Other ids are skipped.
            if (c == 2) {
                secondField = SafeParcelReader.createString(parcel, header);
            } else if (c == 3) {
                thirdField = SafeParcelReader.readInt(parcel, header);
            } else if (c != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                firstField = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(firstField, secondField, thirdField);
    }

    @Override 
    public final Object[] newArray(int i) {
        // Returns an array of the given size with every slot null, as Parcelable.Creator requires.
        return new FavaDiagnosticsEntity[i];
    }
}
