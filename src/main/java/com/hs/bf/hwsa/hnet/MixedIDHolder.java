/*
 * Pairs a string identifier with an integer identifier as one wire record, delegating length,
 * marshal and unmarshal to a StringHolder and an IntHolder.
 */
package com.hs.bf.hwsa.hnet;

import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.InputStream;
import java.io.OutputStream;

public class MixedIDHolder implements HNetMarshal {
    private StringHolder idString;
    private IntHolder idInt;

    public MixedIDHolder() {
        this("", 0);
    }

    public MixedIDHolder(String idString, int idInt) {
        this.idString = new StringHolder(idString, 11, true);
        this.idInt = new IntHolder(idInt);
    }

    public void setStringID(String id) {
        this.idString.setValue(id);
    }

    public void setIntID(int id) {
        this.idInt.setValue(id);
    }

    public String getStringID() {
        return this.idString.getValue();
    }

    public int getIntID() {
        return this.idInt.getValue();
    }

    /**
     * Adds the string holder's length to the int holder's, which covers exactly what marshal
     * writes.
     */
    public int getByteLength() {
        return this.idString.getByteLength() + this.idInt.getByteLength();
    }

    public int getCapacity() {
        return -1;
    }

    /**
     * Writes the string first, then the int; unmarshal reads in this same order, and a reader that
     * expected the other order would misparse the record.
     */
    public void marshal(OutputStream out) {
        this.idString.marshal(out);
        this.idInt.marshal(out);
    }

    public void setCapacity(int capacity) {
    }

    public void unmarshal(InputStream in) {
        this.idString.unmarshal(in);
        this.idInt.unmarshal(in);
    }


    /**
     * Starts with Object's class-and-hash text, then adds the two holders' own text in brackets.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append(" [")
                .append(this.idString.toString())
                .append(",")
                .append(this.idInt.toString())
                .append("]");

        return sb.toString();
    }
}
