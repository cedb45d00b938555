package com.norvevo.filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Parameters decoded by the container as ISO-8859-1 from UTF-8 bytes come back right.
 */
public class UTF8TranscodeRequestTest {

    @Test
    public void returnsParametersRedecodedFromTheSourceEncoding() throws Exception {
        MockHttpServletRequest container = new MockHttpServletRequest("POST", "/app/save.do");
        container.setCharacterEncoding("UTF-8");
        // what the container made of the UTF-8 bytes of "Žluťoučký kůň" when reading them as ISO-8859-1
        String misread = new String("Žluťoučký kůň".getBytes("UTF-8"), "ISO-8859-1");
        container.addParameter("name", misread);
        container.addParameter("tags", new String[] {misread, "plain"});

        UTF8TranscodeRequest request = new UTF8TranscodeRequest(container, "ISO-8859-1");
        assertEquals("Žluťoučký kůň", request.getParameter("name"));
        assertArrayEquals(new String[] {"Žluťoučký kůň", "plain"}, request.getParameterValues("tags"));
        // read again, and through the parameter map: the same values
        assertArrayEquals(new String[] {"Žluťoučký kůň", "plain"}, request.getParameterValues("tags"));
        assertArrayEquals(new String[] {"Žluťoučký kůň", "plain"}, (String[]) request.getParameterMap().get("tags"));
        assertEquals(null, request.getParameter("missing"));

        // an unknown target charset gives "???"
        container.setCharacterEncoding("no-such-charset");
        assertEquals("???", request.getParameter("name"));
    }
}
