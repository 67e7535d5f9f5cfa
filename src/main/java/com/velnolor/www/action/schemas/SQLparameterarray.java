package com.velnolor.www.action.schemas;

/**
 * Schema bean for the parameter values of a server-side query (engineGetQueryResult).
 */
public class SQLparameterarray implements java.io.Serializable {

    /**
     * Has no fields, so every instance is alike.
     */
    public SQLparameterarray() {
    }
}
