/*
 * Carries two string identifiers, an old one and a new one, as one wire record. Each is wrapped in
 * a StringHolder, and getByteLength, marshal and unmarshal simply delegate to the two holders in a
 * fixed order.
 */
package com.hs.bf.hwsa.hnet;

import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.StringHolder;

import java.io.InputStream;
import java.io.OutputStream;

public class DualIDStrHolder implements HNetMarshal {
    private StringHolder oldID;
    private StringHolder newID;

    public DualIDStrHolder() {
        this("", "");
    }

    public DualIDStrHolder(String oldID, String newID) {
        this.oldID = new StringHolder(oldID, 10, true);
        this.newID = new StringHolder(newID, 10, true);
    }

    public void setOldID(String id) {
        this.oldID.setValue(id);
    }

    public void setNewID(String id) {
        this.newID.setValue(id);
    }

    public String getOldID() {
        return this.oldID.getValue();
    }

    public String getNewID() {
        return this.newID.getValue();
    }

    public int getByteLength() {
        return this.oldID.getByteLength() + this.newID.getByteLength();
    }

    /**
     * Returns -1, and setCapacity ignores its argument; the record's size comes only from
     * getByteLength.
     */
    public int getCapacity() {
        return -1;
    }

    /**
     * Writes old before new, and unmarshal reads in the same order, so the two methods must change
     * together or the fields swap on the wire.
     */
    public void marshal(OutputStream out) {
        this.oldID.marshal(out);
        this.newID.marshal(out);
    }

    public void setCapacity(int capacity) {
    }

    public void unmarshal(InputStream in) {
        this.oldID.unmarshal(in);
        this.newID.unmarshal(in);
    }


    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append(" [")
                .append(this.oldID.toString())
                .append(",")
                .append(this.newID.toString())
                .append("]");

        return sb.toString();
    }
}
