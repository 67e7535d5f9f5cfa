package com.velnolor.www.action.schemas;

/**
 * Schema bean for a list of attached files, in order.
 */
public class MIMEfiles implements java.io.Serializable {

    private MIMEfile[] MIMEfile;

    public MIMEfiles() {
    }

    /**
     * The array is stored as given, so later changes to it show through getMIMEfile.
     */
    public MIMEfiles(MIMEfile[] MIMEfile) {
        this.MIMEfile = MIMEfile;
    }

    public MIMEfile[] getMIMEfile() {
        return MIMEfile;
    }

    public void setMIMEfile(MIMEfile[] MIMEfile) {
        this.MIMEfile = MIMEfile;
    }
}
