/*
 * Renders one entry of an enclosing MenuTag as a JSP tag. It finds the nearest MenuTag ancestor
 * and lets that parent emit the table cell and any separator, then writes an optional anchor
 * around the body. Links starting with "/" are turned into portlet URLs through Struts and the
 * portal utilities before output. The style getters fall back to the parent menu when the item
 * sets nothing itself. The selected state is pushed to the parent so the next separator can be
 * skipped. setParent must run before doStartTag, and it must reach a MenuTag, or rendering throws.
 */
package com.zallelia.web.taglib.lookfeel.menu;

import com.ibm.portal.struts.common.PortletApiUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.log4j.Logger;
import org.apache.struts.util.RequestUtils;

public class MenuItemTag extends MenuTag implements Tag, Serializable {

  private static final Logger LOG = Logger.getLogger(MenuItemTag.class);

  /**
   * This is the item's own page context: the inherited one is private to MenuTag and is never set
   * for an item, because setPageContext is overridden here.
   */
  private PageContext pc = null;
  private MenuTag parent = null;

  private String title;
  private String link;
  private String onClick;
  private String onMouseOver;
  private String onMouseOut;
  private String picUrl;
  private String onMOPicUrl;
  private String selPicUrl;
  private boolean selected = false;
  private boolean disabled = false;

  public void setPageContext(PageContext p) {
    pc = p;
  }

  /**
   * Walks up the tag chain to the nearest MenuTag, so items may sit inside other tags. If none is
   * found, the field is left unchanged (null on a fresh tag), and both doStartTag and doEndTag
   * then throw.
   */
  public void setParent(Tag t) {

    Tag newParent = t;
    while (newParent != null && !(newParent instanceof MenuTag)) {
      LOG.debug("Searching parent Menu Tag");
      newParent = newParent.getParent();
    }

    if (newParent != null && (newParent instanceof MenuTag)) {
      this.parent = (MenuTag) newParent;
    } else {
      LOG.warn("Parent Menu Tag not found!");
    }

  }

  public Tag getParent() {
    return parent;
  }

  public int doStartTag() throws JspException {
    try {
      if (parent == null) {
        throw new JspTagException("Parent Menu Tag not found!");
      }
      // The parent reads prevItemSelected here to decide this item's leading separator, so this
      // call must come before the flag is updated below for the next item. Only items with a link
      // update the flag.
      parent.doStartMenuItemTag(this);

      if (link != null) {

        // Example: with item class "menuItem" and selected true, the anchor class is
        // "menuItemAnchSelected"; with no class anywhere it is just "Anch".
        String styleClass = (getStyleClass() != null ? getStyleClass() : "") + "Anch";
        if (isSelected()) {
          styleClass += "Selected";
          parent.setPrevItemSelected(true);
        } else {
          parent.setPrevItemSelected(false);
        }

        pc.getOut().write("<a");
        if (link != null) {

          // The path is resolved as a Struts page path and then wrapped as a portlet URI. The link
          // field itself is overwritten, so getLink and later reads see the rewritten URL.
          if (link.startsWith("/")) { // to be computed

            // calculate portlet url
            try {
              PortletApiUtils portletUtils = PortletApiUtils.getUtilsInstance();

              link = RequestUtils.computeURL(pc, null, null, link, null, null, null, false);

              Object portletURI = portletUtils.createPortletURIWithStrutsURL((HttpServletRequest) pc.getRequest(), link);

              link = portletURI.toString();
            } catch (MalformedURLException e) {
              throw new JspException("rewrite.url" + e.toString());
            }

          }

          // Disabled items still get the anchor, title, handlers and class, but no href, so they
          // cannot be followed.
          if (!disabled) {

            pc.getOut().write(" href=\"" + link + "\"");
          }
        }

        if (title != null) {
          pc.getOut().write(" title=\"" + title + "\"");
        }

        if (onMouseOver != null) {
          pc.getOut().write(" onMouseOver=\"" + onMouseOver + "\"");
        }

        if (onMouseOut != null) {
          pc.getOut().write(" onMouseOut=\"" + onMouseOut + "\"");
        }

        pc.getOut().write(" class=\"" + styleClass + "\"");

        pc.getOut().write(">");
      }

      return Tag.EVAL_BODY_INCLUDE;
    } catch (IOException ex) {
      throw new JspTagException("An IOException occurred");
    }
  }

  /**
   * Closes the anchor only when doStartTag opened one, then lets the parent close the cell and, in
   * vertical menus, the row.
   */
  public int doEndTag() throws JspException {

    try {

      if (parent == null) {
        throw new JspTagException("Parent Menu Tag not found!");
      }

      if (link != null) {
        pc.getOut().write("</a>");
      }

      parent.doEndMenuItemTag(this);
      return Tag.EVAL_PAGE;
    } catch (IOException ex) {
      throw new JspTagException("An IOException occurred");
    }
  }

  /**
   * Release all allocated resources.
   */
  public void release() {

    // Attribute values such as link and selected are kept; only the context and parent references
    // are dropped.
    pc = null;
    parent = null;
  }

  public boolean isDisabled() {
    return disabled;
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public String getOnClick() {
    return onClick;
  }

  public void setOnClick(String onClick) {
    this.onClick = onClick;
  }

  public String getOnMOPicUrl() {
    return onMOPicUrl;
  }

  public void setOnMOPicUrl(String onMOPicUrl) {
    this.onMOPicUrl = onMOPicUrl;
  }

  public String getOnMouseOut() {
    return onMouseOut;
  }

  public void setOnMouseOut(String onmouseOut) {
    this.onMouseOut = onmouseOut;
  }

  public String getOnMouseOver() {
    return onMouseOver;
  }

  public void setOnMouseOver(String onMouseOver) {
    this.onMouseOver = onMouseOver;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    LOG.debug("Set selected " + selected);
    this.selected = selected;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    LOG.debug("set title " + title);

    this.title = title;
  }

  public String getSelPicUrl() {
    return selPicUrl;
  }

  public void setSelPicUrl(String selPicUrl) {
    this.selPicUrl = selPicUrl;
  }

  /**
   * Each style getter returns the item's own value if set and otherwise asks the parent menu.
   * getStyle and getStyleClass map to the parent's item-level style, while the Selected, Disabled
   * and MO variants use the parent's derived suffixed names.
   */
  public String getStyleClassSelected() {
    if (super.getStyleClassSelected() == null) {
      return ((MenuTag) getParent()).getStyleClassSelected();
    } else
      return super.getStyleClassSelected();
  }

  public String getStyle() {
    if (super.getStyle() == null) {
      return ((MenuTag) getParent()).getItemStyle();
    } else
      return super.getStyle();
  }

  public String getStyleClass() {
    if (super.getStyleClass() == null) {
      return ((MenuTag) getParent()).getItemStyleClass();
    } else
      return super.getStyleClass();
  }

  public String getStyleClassDisabled() {
    if (super.getStyleClassDisabled() == null) {
      return ((MenuTag) getParent()).getStyleClassDisabled();
    } else
      return super.getStyleClassDisabled();
  }

  public String getStyleClassMO() {
    if (super.getStyleClassMO() == null) {
      return ((MenuTag) getParent()).getStyleClassMO();
    } else
      return super.getStyleClassMO();
  }

}
