package com.velnolor.www.action.schemas;

import javax.activation.DataHandler;

/**
 * Schema bean for one attached file: wraps the attachment's DataHandler (property MIMEFile).
 */
public class MIMEfile implements java.io.Serializable {

    private DataHandler MIMEFile;

    /**
     * Leaves MIMEFile null until setMIMEFile is called.
     */
    public MIMEfile() {
    }

    /**
     * The handler is stored as given, and the getter returns that same instance.
     */
    public MIMEfile(DataHandler MIMEFile) {
        this.MIMEFile = MIMEFile;
    }

    public DataHandler getMIMEFile() {
        return MIMEFile;
    }

    public void setMIMEFile(DataHandler MIMEFile) {
        this.MIMEFile = MIMEFile;
    }
}
