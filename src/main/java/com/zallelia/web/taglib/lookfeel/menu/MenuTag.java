/*
 * Writes a menu as nested HTML tables. doStartTag opens an outer wrapper table and an inner table,
 * plus a single row when horizontal. Each MenuItemTag child then calls doStartMenuItemTag and
 * doEndMenuItemTag to open and close its cell, and doEndTag closes everything. Between items it
 * writes one-pixel separator cells and skips those next to a selected item, using the
 * prevItemSelected flag that linked items update. Item class names for the selected, mouse-over
 * and disabled states are derived from itemStyleClass by adding a suffix.
 */
package com.zallelia.web.taglib.lookfeel.menu;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * 
 * This Tag has to be placed into a JSP page in order to render a menu bar which you can config (style etc)
 * 
 */
public class MenuTag implements Tag, Serializable {

  private PageContext pc = null;
  private Tag parent = null;

  private String styleClass = null;
  private String style = null;

  private String itemStyleClass = null;
  private String itemStyle = null;

  private boolean horizontal = true;
  private boolean mouseSensitive = false;

  /*
   * internal used to surround MIs with separator. When true then the separator before the next item is not written
   */
  private boolean prevItemSelected = false;

  public void setPageContext(PageContext p) {
    pc = p;
  }

  public void setParent(Tag t) {
    parent = t;
  }

  public Tag getParent() {
    return parent;
  }

  public int doStartTag() throws JspException {
    try {
      // Reset at every start so a reused tag instance does not carry the last item's selection
      // into a new menu.
      prevItemSelected = false;

      // outer menu table
      pc.getOut().write("<table class=\"menuEnv\" cellpadding=0 cellspacing=0><tr><td>");

      pc.getOut().write("<table cellpadding=0 cellspacing=0");
      if (styleClass != null) {
        pc.getOut().write(" class=\"" + styleClass + "\"");
      }

      if (style != null) {
        // empty-cells:show is written before the caller's style, so the caller's rules can
        // override it.
        pc.getOut().write(" style=\"empty-cells:show;" + style + "\"");

      }
      pc.getOut().write(">");

      // Horizontal menus put all items in this one row; vertical menus get a row per item in
      // doStartMenuItemTag.
      if (isHorizontal()) {
        pc.getOut().write("<tr>");
      }

      return Tag.EVAL_BODY_INCLUDE;
    } catch (IOException ex) {
      throw new JspTagException("An IOException occurred");
    }
  }

  public int doEndTag() throws JspException {

    try {
      if (isHorizontal()) {
        // This trailing separator after the last item is written only in horizontal mode, and is
        // skipped when that item was selected.
        if (!isPrevItemSelected()) {
          pc.getOut().write("<td width=1");
          if (getItemStyleClass() != null) {
            pc.getOut().write(" class=\"" + getItemStyleClass() + "Separator\"");
          }
          pc.getOut().write(">&nbsp;</td>");
        }

        pc.getOut().write("</tr>");
      }

      pc.getOut().write("</table>");

      // close outer menu table
      pc.getOut().write("</td></tr></table>");

      return Tag.EVAL_PAGE;
    } catch (IOException ex) {
      throw new JspTagException("An IOException occurred");
    }
  }

  /**
   * Example with linked items A, B (selected) and C in a horizontal menu. A sees the flag false,
   * so a separator is written, then A; A clears the flag. B is selected, so B is written with no
   * separator; B sets the flag. C sees the flag true, so C is written with no separator; C clears
   * the flag. doEndTag then adds the trailing separator, giving separator, A, B, C, separator.
   */
  protected void doStartMenuItemTag(MenuItemTag item) throws JspException {
    try {

      String className = item.getStyleClass();
      String style = item.getStyle();
      String onMouseOver = null;
      String onMouseOut = null;

      if (!isHorizontal()) {
        pc.getOut().write("<tr>");

      }

      if (item.isSelected()) {
        if (item.getStyleClassSelected() != null) {
          className = item.getStyleClassSelected();
        }
      } else {

        if (!isPrevItemSelected()) {
          pc.getOut().write("<td width=1");
          if (className != null) {
            pc.getOut().write(" class=\"" + className + "Separator\"");
          }
          pc.getOut().write(">&nbsp;</td>");
        }
      }

      pc.getOut().write("<td");

      if (item.getLink() != null) {
        pc.getOut().write(" width=1");
      }

      // Example: with the parent's itemStyleClass "menu" and no overrides on the item, hovering
      // sets "menuMouseOver". Leaving restores the class by priority: selected ("menuSelected")
      // first, then disabled ("menuDisabled"), then the normal "menu".
      if (isMouseSensitive() && item.getStyleClassMO() != null) {

        onMouseOver = "this.className='" + item.getStyleClassMO() + "';";

        if (item.isSelected()) {
          onMouseOut = "this.className='" + item.getStyleClassSelected() + "';";
        } else {
          if (item.isDisabled()) {
            onMouseOut = "this.className='" + item.getStyleClassDisabled() + "';";
          } else {
            onMouseOut = "this.className='" + item.getStyleClass() + "';";
          }
        }
      }

      if (className != null) {
        pc.getOut().write(" class=\"" + className + "\"");
      }

      if (style != null) {
        pc.getOut().write(" style=\"" + style + "\"");
      }

      if (onMouseOver != null) {
        pc.getOut().write(" onMouseOver=\"" + onMouseOver + "\"");
      }

      if (onMouseOut != null) {
        pc.getOut().write(" onMouseOut=\"" + onMouseOut + "\"");
      }

      pc.getOut().write(">");
    } catch (IOException ex) {
      throw new JspTagException("An IOException occurred");
    }
  }

  /**
   * Closes the cell, and in vertical mode the row, that doStartMenuItemTag opened.
   */
  protected void doEndMenuItemTag(MenuItemTag item) throws JspException {
    try {

      pc.getOut().write("</td>");
      if (!isHorizontal()) {
        pc.getOut().write("</tr>");
      }
    } catch (IOException ex) {
      throw new JspTagException("An IOException occurred");
    }
  }

  /**
   * Release all allocated resources.
   */
  public void release() {

    pc = null;
    parent = null;
  }

  private boolean isHorizontal() {
    return horizontal;
  }

  public void setHorizontal(boolean horizontal) {
    this.horizontal = horizontal;
  }

  public String getStyle() {
    return style;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  public String getStyleClass() {
    return styleClass;
  }

  public void setStyleClass(String styleClass) {
    this.styleClass = styleClass;
  }

  public String getItemStyle() {
    return itemStyle;
  }

  public void setItemStyle(String style) {
    this.itemStyle = style;
  }

  public String getItemStyleClass() {
    return itemStyleClass;
  }

  public void setItemStyleClass(String styleClass) {
    this.itemStyleClass = styleClass;
  }

  /**
   * These derived names return null when no item class is set, so callers fall back or leave out
   * the class; for example, "nav" gives "navMouseOver".
   */
  public String getStyleClassMO() {
    if (itemStyleClass != null) {
      return itemStyleClass + "MouseOver";
    } else {
      return null;
    }
  }

  public String getStyleClassSelected() {
    if (itemStyleClass != null) {
      return itemStyleClass + "Selected";
    } else {
      return null;
    }
  }

  public String getStyleClassDisabled() {
    if (itemStyleClass != null) {
      return itemStyleClass + "Disabled";
    } else {
      return null;
    }
  }

  public boolean isMouseSensitive() {
    return mouseSensitive;
  }

  public void setMouseSensitive(boolean mouseSensitive) {
    this.mouseSensitive = mouseSensitive;
  }

  public boolean isPrevItemSelected() {
    return prevItemSelected;
  }

  /**
   * Set by each linked item after its cell opens, so the next item's separator check sees it.
   */
  public void setPrevItemSelected(boolean prevItemSelected) {
    this.prevItemSelected = prevItemSelected;
  }

}
