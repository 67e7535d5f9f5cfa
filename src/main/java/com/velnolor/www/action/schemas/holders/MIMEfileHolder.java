/*
 * Wraps one MIMEfile in a mutable JAX-RPC holder so in/out parameters can hand back a replacement.
 */
package com.velnolor.www.action.schemas.holders;

import com.velnolor.www.action.schemas.MIMEfile;

import javax.xml.rpc.holders.Holder;

public final class MIMEfileHolder implements Holder {

    /**
     * Read and written directly; stays null when the no-argument constructor is used.
     */
    public MIMEfile value;

    /**
     * 生起 MIMEfileHolder
     */
    public MIMEfileHolder() {
    }

    /**
     * 生起 MIMEfileHolder
     */
    public MIMEfileHolder(MIMEfile value) {
        this.value = value;
    }

}
