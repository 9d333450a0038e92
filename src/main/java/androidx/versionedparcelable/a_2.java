/*
 * Implements VersionedParcel over an Android Parcel by writing each field as a size int and an id
 * int followed by its data. u(int) opens a field and a() back-patches the previous field's size.
 * On reading, l(int) hops from header to header using those sizes until it finds the wanted id.
 * b() makes a child for a nested object that shares the Parcel and the three reflection caches.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import collection.SimpleMap;
import app.util.MiscUtils;

import java.lang.reflect.Method;

final class a_2 extends VersionedParcel
{

    @Override
    protected final VersionedParcel b()
    {
        Parcel parcel = e;
        int dataPosition = parcel.dataPosition();
        int currentPosition = j;
        int start = f;
        int end = g;
        int nextEnd;
        String appended;
        // The child ends at g if nothing has been read yet (j is still f). Otherwise it ends at j,
        // which is the end of the field just found by l.
        if(currentPosition == start)
        {
            nextEnd = end;
        } else
        {
            nextEnd = currentPosition;
        }
        StringBuilder stringbuilder = new StringBuilder();
        appended = MiscUtils.appendBoth(stringbuilder, h, "  ");
        a_2 child = new a_2(parcel, dataPosition, nextEnd, appended, a, b, c);
        return child;
    }

    /**
     * Writes the open field's length into its placeholder. For example, a field whose header
     * started at offset 100, with data now at 140, gets 40 at offset 100. That count includes the
     * 8 header bytes, so l can add it to reach the next header.
     */
    @Override
    public final void a()
    {
        int currentField = i;
        if(currentField >= 0)
        {
            int offset = d.get(currentField);
            int currentPos = e.dataPosition();
            e.setDataPosition(offset);
            int diff = currentPos - offset;
            e.writeInt(diff);
            e.setDataPosition(currentPos);
        }
    }

    @Override
    protected final CharSequence j()
    {
        Parcel parcel = e;
        Parcelable.Creator creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        return (CharSequence)creator.createFromParcel(parcel);
    }

    @Override
    public final boolean f()
    {
        int value = e.readInt();
        return value != 0;
    }

    @Override
    public final int m()
    {
        return e.readInt();
    }

    /**
     * A length of -1, written by x for null, reads back as null.
     */
    @Override
    public final byte[] h()
    {
        int length = e.readInt();
        if(length >= 0)
        {
            byte bytes[] = new byte[length];
            e.readByteArray(bytes);
            return bytes;
        } else
        {
            return null;
        }
    }

    @Override
    public final String q()
    {
        return e.readString();
    }

    @Override
    public final <T extends Parcelable> T o()
    {
        Parcel parcel = e;
        // Parcelables are resolved with this class's own ClassLoader.
        ClassLoader classLoader = (a_2.class).getClassLoader();
        return (T)parcel.readParcelable(classLoader);
    }

    @Override
    protected final void z(CharSequence charsequence)
    {
        Parcel parcel = e;
        TextUtils.writeToParcel(charsequence, parcel, 0);
    }

    @Override
    public final void B(int value)
    {
        e.writeInt(value);
    }

    @Override
    public final void v(boolean flag)
    {
        int value;
        Parcel parcel;
        if(flag)
            value = 1;
        else
            value = 0;
        parcel = e;
        parcel.writeInt(value);
    }

    @Override
    public final void x(byte bytes[])
    {
        if(bytes != null)
        {
            Parcel parcel = e;
            int length = bytes.length;
            parcel.writeInt(length);
            parcel = e;
            parcel.writeByteArray(bytes);
        } else
        {
            e.writeInt(-1);
        }
    }

    @Override
    public final void F(String s)
    {
        e.writeString(s);
    }

    @Override
    public final void D(Parcelable parcelable)
    {
        e.writeParcelable(parcelable, 0);
    }

    /**
     * A root parcel spans from the current position to the data size, with an empty prefix and
     * fresh caches.
     */
    a_2(Parcel parcel)
    {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SimpleMap<String, Method>(),
                new SimpleMap<String, Method>(), new SimpleMap<String, Class>());
    }

    /**
     * Moves to the header at j, reads its size and id into k, and advances j by the size,
     * repeating until the id matches or j reaches g.
     */
    @Override
    public final boolean l(int fieldId)
    {
        do
        {
            int position = j;
            int end = g;
            if(position >= end)
                break;
            int currentFieldId = k;
            if(currentFieldId == fieldId)
                return true;
            // Stops early once the current id's decimal string sorts after the wanted one's. For
            // example, current 3 and wanted 12 returns false, since "3" sorts after "12".
            if(String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0)
                return false;
            Parcel parcel = e;
            parcel.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        } while(true);
        return k == fieldId;
    }

    /**
     * Closes the previous field first, then records where this header starts. It writes 0 as the
     * size placeholder, which a() later overwrites, and then the id.
     */
    @Override
    public final void u(int fieldId)
    {
        a();
        i = fieldId;
        SparseIntArray sparseintarray = d;
        int dataPosition = e.dataPosition();
        sparseintarray.put(fieldId, dataPosition);
        B(0);
        B(fieldId);
    }

     private a_2(Parcel parcel, int start, int end, String prefix, SimpleMap<String, Method> readCache,
            SimpleMap<String, Method> writeCache, SimpleMap<String, Class> classCache)
    {
        super(readCache, writeCache, classCache);
        e = parcel;
        f = start;
        g = end;
        j = start;
        h = prefix;
    }

    /**
     * Maps each field id to its header offset for back-patching, while i is the open field (-1
     * when none) and k is the last id read.
     */
    private final SparseIntArray d = new SparseIntArray();
    private int i = -1;
    private int k = -1;
    private final Parcel e;
    private final int f;
    private final int g;
    /**
     * Position of the next header to read, starting at f.
     */
    private int j;
    private final String h;
}
