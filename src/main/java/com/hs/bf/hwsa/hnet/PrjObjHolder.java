/*
 * Bundles three identifier pairs into one record for the wire, each pair a StringHolder followed
 * by an IntHolder. Each accessor reads or writes one holder. getByteLength, marshal and unmarshal
 * all walk the six holders in the same declared order, so the bytes written and the bytes read
 * line up field for field.
 */
package com.hs.bf.hwsa.hnet;

import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.InputStream;
import java.io.OutputStream;

public class PrjObjHolder implements HNetMarshal {
    private StringHolder svrID;
    private IntHolder itemID;
    private StringHolder prjFldrSvrID;
    private IntHolder prjFldrID;
    private StringHolder fldrSvrID;
    private IntHolder fldrID;

    /**
     * Creates a record with "" and 0 in all six slots, ready to be overwritten by the setters or
     * by unmarshal.
     */
    public PrjObjHolder() {
        this("", 0, "", 0, "", 0);
    }

    public PrjObjHolder(String svrID, int itemID, String prjFldrSvrID,
                          int prjFldrID, String fldrSvrID, int fldrID) {
        this.svrID = new StringHolder(svrID, 11, true);
        this.itemID = new IntHolder(itemID);
        this.prjFldrSvrID = new StringHolder(prjFldrSvrID, 11, true);
        this.prjFldrID = new IntHolder(prjFldrID);
        this.fldrSvrID = new StringHolder(fldrSvrID, 11, true);
        this.fldrID = new IntHolder(fldrID);
    }

    public void setSvrID(String id) {
        this.svrID.setValue(id);
    }

    public void setItemID(int id) {
        this.itemID.setValue(id);
    }

    public void setPrjFldrSvrID(String id) {
        this.prjFldrSvrID.setValue(id);
    }

    public void setPrjFldrID(int id) {
        this.prjFldrID.setValue(id);
    }

    public void setFldrSvrID(String id) {
        this.fldrSvrID.setValue(id);
    }

    public void setFldrID(int id) {
        this.fldrID.setValue(id);
    }

    public String getSvrID() {
        return this.svrID.getValue();
    }

    public int getItemID() {
        return this.itemID.getValue();
    }

    public String getPrjFldrSvrID() {
        return this.prjFldrSvrID.getValue();
    }

    public int getPrjFldrID() {
        return this.prjFldrID.getValue();
    }

    public String getFldrSvrID() {
        return this.fldrSvrID.getValue();
    }

    public int getFldrID() {
        return this.fldrID.getValue();
    }

    /**
     * Sums the lengths of all six holders, the same six that marshal writes, so the figure matches
     * the bytes produced.
     */
    public int getByteLength() {
        return this.svrID.getByteLength()
                + this.itemID.getByteLength()
                + this.prjFldrSvrID.getByteLength()
                + this.prjFldrID.getByteLength()
                + this.fldrSvrID.getByteLength()
                + this.fldrID.getByteLength();
    }

    public int getCapacity() {
        return -1;
    }

    /**
     * Writes in the order svrID, itemID, prjFldrSvrID, prjFldrID, fldrSvrID, fldrID. unmarshal
     * repeats this order step for step, and reordering only one side would shift every later
     * field.
     */
    public void marshal(OutputStream out) {
        this.svrID.marshal(out);
        this.itemID.marshal(out);
        this.prjFldrSvrID.marshal(out);
        this.prjFldrID.marshal(out);
        this.fldrSvrID.marshal(out);
        this.fldrID.marshal(out);
    }

    /**
     * Does nothing, because the size comes from the holders through getByteLength, and getCapacity
     * always returns -1.
     */
    public void setCapacity(int capacity) {
    }

    public void unmarshal(InputStream in) {
        this.svrID.unmarshal(in);
        this.itemID.unmarshal(in);
        this.prjFldrSvrID.unmarshal(in);
        this.prjFldrID.unmarshal(in);
        this.fldrSvrID.unmarshal(in);
        this.fldrID.unmarshal(in);
    }


    /**
     * Produces Object's default text followed by the six holders' text, comma-separated in
     * brackets in declared order.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append(" [")
                .append(this.svrID.toString())
                .append(",")
                .append(this.itemID.toString())
                .append(",")
                .append(this.prjFldrSvrID.toString())
                .append(",")
                .append(this.prjFldrID.toString())
                .append(",")
                .append(this.fldrSvrID.toString())
                .append(",")
                .append(this.fldrID.toString())
                .append("]");

        return sb.toString();
    }
}
