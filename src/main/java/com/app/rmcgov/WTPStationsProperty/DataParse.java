package com.app.rmcgov.WTPStationsProperty;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the web service's XML text for ParseWebAPIResponse.
 */
public class DataParse {

    /**
     * Parses the XML text into a document. Text that is not XML throws, which the callers catch.
     */
    public Document getDomElement(String xml) throws Exception {
        // Each call builds a new factory and builder, so no parser state carries from one call to
        // the next.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
    }

    /**
     * The text of e's first element named tag, or the literal "" when there is none or it is empty,
     * so that callers can compare the result with "".
     */
    public String getValue(Element e, String tag) {
        NodeList nodes = e.getElementsByTagName(tag);
        if (nodes.getLength() == 0) {
            return "";
        }
        String text = nodes.item(0).getTextContent();
        // getTextContent joins the text of all descendants, so a tag that holds child elements
        // gives their text run together.
        return text == null || text.isEmpty() ? "" : text;
    }
}
