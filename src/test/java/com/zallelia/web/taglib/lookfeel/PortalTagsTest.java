/*
 * Runs the portal look-and-feel tags on a mock page in the root module, with an empty module
 * prefix, under context path "/app", and checks the HTML they write. The menu test nests the tags
 * the way a container would: menu start, then start, body text and end for each item, then menu
 * end. written() flushes the page writer and reads the response.
 */
package com.zallelia.web.taglib.lookfeel;

import static org.junit.Assert.assertEquals;

import com.zallelia.web.taglib.lookfeel.menu.MenuItemTag;
import com.zallelia.web.taglib.lookfeel.menu.MenuTag;
import com.zallelia.web.taglib.util.EncodeURLTag;

import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.Globals;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * The tags that write portal URLs, on a page of the test portal.
 */
public class PortalTagsTest {

    private MockHttpServletResponse response;
    private MockPageContext page;

    @Before
    public void setUp() {
        MockServletContext servletContext = new MockServletContext();
        MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", "/app/list.do");
        request.setContextPath("/app");
        // With an empty module prefix, relative URLs get only the context path "/app".
        request.setAttribute(Globals.MODULE_KEY, new ModuleConfigImpl(""));
        response = new MockHttpServletResponse();
        page = new MockPageContext(servletContext, request, response);
    }

    private String written() throws Exception {
        page.getOut().flush();
        return response.getContentAsString();
    }

    /**
     * Runs one menu item with the given link and body text.
     */
    private void item(MenuTag menu, String link, boolean selected, String text) throws Exception {
        MenuItemTag item = new MenuItemTag();
        item.setPageContext(page);
        // Links the item to its enclosing menu, as a container does for nested tags.
        item.setParent(menu);
        item.setLink(link);
        item.setSelected(selected);
        assertEquals(Tag.EVAL_BODY_INCLUDE, item.doStartTag());
        // Stands in for the body that EVAL_BODY_INCLUDE tells the container to write between start
        // and end.
        page.getOut().write(text);
        item.doEndTag();
    }

    @Test
    public void encodeURLWritesTheEncodedURL() throws Exception {
        EncodeURLTag tag = new EncodeURLTag();
        tag.setPageContext(page);
        tag.setUrl("/img/logo.gif");
        assertEquals(Tag.SKIP_BODY, tag.doStartTag());
        // "/img/logo.gif" gets the context path in front, giving "/app/img/logo.gif".
        assertEquals("/app/img/logo.gif", written());
    }

    @Test
    public void menuWritesItsItemsWithTheSelectedOneMarked() throws Exception {
        MenuTag menu = new MenuTag();
        menu.setPageContext(page);
        // Item style "menu" yields class "menu" for plain items and "menuSelected" with anchor
        // class "menuAnchSelected" for the selected one.
        menu.setItemStyleClass("menu");
        menu.doStartTag();
        item(menu, "/list.do", false, "List");
        item(menu, "http://help.example.org/", true, "Help");
        assertEquals(Tag.EVAL_PAGE, menu.doEndTag());

        // One separator cell comes before the items. The relative "/list.do" gains "/app", while
        // the absolute help link is written unchanged.
        assertEquals("<table class=\"menuEnv\" cellpadding=0 cellspacing=0><tr><td><table cellpadding=0 cellspacing=0><tr>"
                + "<td width=1 class=\"menuSeparator\">&nbsp;</td>"
                + "<td width=1 class=\"menu\"><a href=\"/app/list.do\" class=\"menuAnch\">List</a></td>"
                + "<td width=1 class=\"menuSelected\"><a href=\"http://help.example.org/\" class=\"menuAnchSelected\">Help</a></td>"
                + "</tr></table></td></tr></table>", written());
    }
}
