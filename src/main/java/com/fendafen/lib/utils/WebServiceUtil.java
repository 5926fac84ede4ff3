/*
 * Makes one synchronous SOAP 1.1 call with ksoap2 and returns the response body as a SoapObject,
 * or null on failure.
 */
package com.fendafen.lib.utils;

import java.util.HashMap;
import java.util.Iterator;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 *
 * WebService访问
 */

public class WebServiceUtil {
    /**
     * Each map entry becomes one string property of the request, in HashMap iteration order. A
     * null or empty map sends no parameters.
     */
    public static final SoapObject getObject(String nameSpace, String methodName, String endPoint, String soapAction, HashMap<String, String> values) {
        SoapObject sObj = new SoapObject(nameSpace, methodName);
        if (values != null && values.size() != 0) {
            for (Iterator<String> iterator = values.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                sObj.addProperty(key, values.get(key));
            }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = sObj;
        envelope.dotNet = true;
        HttpTransportSE transport = new HttpTransportSE(endPoint);
        SoapObject object = null;
        try {
            // Blocks the calling thread until the server answers or the call fails.
            transport.call(soapAction, envelope);
            if (envelope.getResponse() != null)
                object = (SoapObject) envelope.bodyIn;
        } catch (Exception ex) {
            // Faults and transport errors land here, as does a body that is not a SoapObject, so
            // callers see null for all of them.
            ex.printStackTrace();
            object = null;
        }
        return object;
    }
}
