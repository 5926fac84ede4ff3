// Replacement for kSOAP2: writes bodyOut's properties as the request and reads the response into bodyIn.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	// .NET services read the properties in the method's namespace.
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	// The first property of the response; a SOAP fault is thrown as an IOException.
	public Object getResponse() throws IOException {
		SoapObject body = (SoapObject) bodyIn;
		if ("Fault".equals(body.getName())) {
			throw new IOException(String.valueOf(body.getProperty("faultstring")));
		}
		return body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	@Override
	protected void writeBody(XmlSerializer writer) throws IOException {
		SoapObject method = (SoapObject) bodyOut;
		writer.setPrefix(dotNet ? "" : "n0", method.getNamespace());
		writer.startTag(method.getNamespace(), method.getName());
		writeProperties(writer, method, dotNet ? method.getNamespace() : "");
		writer.endTag(method.getNamespace(), method.getName());
	}

	private void writeProperties(XmlSerializer writer, SoapObject object, String namespace) throws IOException {
		for (int i = 0; i < object.getPropertyCount(); i++) {
			Object value = object.getProperty(i);
			writer.startTag(namespace, object.names.get(i));
			if (value instanceof SoapObject) {
				writeProperties(writer, (SoapObject) value, namespace);
			} else if (value != null) {
				writer.text(value.toString());
			}
			writer.endTag(namespace, object.names.get(i));
		}
	}

	@Override
	protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		bodyIn = read(parser, true);
	}

	// An element with child elements becomes a SoapObject, a leaf its text.
	private static Object read(XmlPullParser parser, boolean object) throws IOException, XmlPullParserException {
		SoapObject read = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		for (int type = parser.next(); type != XmlPullParser.END_TAG; type = parser.next()) {
			if (type == XmlPullParser.START_TAG) {
				String name = parser.getName();
				read.addProperty(name, read(parser, false));
			} else if (type == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		return object || read.getPropertyCount() > 0 ? read : text.toString();
	}
}
