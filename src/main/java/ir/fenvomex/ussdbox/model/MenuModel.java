/*
 * Plain holder for one menu row's values, all kept as strings: name and code, a type, a subtitle,
 * background and text colors, a size and an icon name. Only name, code, type and sub have getters.
 * The styling fields have setters only and are read as public fields.
 */
package ir.fenvomex.ussdbox.model;

/**
 * One row of the menu tree. The fields are read directly by the views and through the getters by
 * the bindings and MenuItemHelper.
 */
public class MenuModel {
    public String name;
    public String code;
    public String type;
    public String sub;
    public String bg;
    public String color;
    public String size;
    public String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
