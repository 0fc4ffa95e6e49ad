/*
 * Wraps an Apache HttpClient cookie so it can go through Java serialization. Both cookie fields
 * are transient, so writeObject writes the name, value, comment, domain, expiry date, path,
 * version and secure flag by hand, and readObject reads them back in the same order into a new
 * BasicClientCookie. getCookie returns that rebuilt cookie when one exists, and otherwise the
 * wrapped one.
 */
package com.mk.overseas.sdk.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class MKSerializableCookie implements Serializable {

    private static final long serialVersionUID = 1933780518550558083L;

    /**
     * Final and transient, so after deserialization this stays null and clientCookie carries the
     * restored data.
     */
    private final transient Cookie cookie;
    private transient BasicClientCookie clientCookie;

    public MKSerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * Fields are written in a fixed order and with fixed types that readObject depends on.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getExpiryDate());
        out.writeObject(cookie.getPath());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.isSecure());
    }

    /**
     * Reads must mirror writeObject exactly; for example, swapping the domain and path reads would
     * silently swap those values on restore.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        clientCookie = new BasicClientCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setExpiryDate((Date) in.readObject());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
    }
}
