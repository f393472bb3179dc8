/*
 * Holds a server reply's code, msg and generic data, with a readable toString.
 */
package com.misatix.sikeplus.rxjava.network;

public class HttpResultEntity<T> {
    public String code;
    public String msg;
    public T data;

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("code=");
        buffer.append(code + " msg=" + msg);

        // Null data is omitted: code 0 with msg ok gives code=0 msg=ok.
        if (data != null) {
            buffer.append(" data:" + data.toString());
        }

        return buffer.toString();
    }
}
