/*
 * Wraps one MIMEfiles in a mutable JAX-RPC holder so in/out parameters can hand back a
 * replacement.
 */
package com.velnolor.www.action.schemas.holders;

import com.velnolor.www.action.schemas.MIMEfiles;

import javax.xml.rpc.holders.Holder;

public final class MIMEfilesHolder implements Holder {

    /**
     * Read and written directly; stays null when the no-argument constructor is used.
     */
    public MIMEfiles value;

    /**
     * 生起 MIMEfilesHolder
     */
    public MIMEfilesHolder() {
    }

    /**
     * 生起 MIMEfilesHolder
     */
    public MIMEfilesHolder(MIMEfiles value) {
        this.value = value;
    }

}
