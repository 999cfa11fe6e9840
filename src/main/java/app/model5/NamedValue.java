package app.model5;

import java.io.Serializable;

import qj.c_2;

public class NamedValue implements Serializable {
    /**
     * The negative value is valid; it must stay unchanged for existing serialized data.
     */
    public static final long serialVersionUID = -4814402775624161211L;
    @c_2("name")
    public String mName;
    @c_2("type")
    public String mType;
    @c_2("value")
    public int mValue;
}
