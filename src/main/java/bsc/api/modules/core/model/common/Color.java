package bsc.api.modules.core.model.common;

import bsc.api.IApiObject;
import bsc.api.modules.core.model.IModelCore;

/**
 * Object for storing a color in hex format.
 * 
 */
public class Color implements IApiObject, IModelCore {
    
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8655073725529532663L;

    /**
     * The actual ARGB value of this color.
     * The actual 4 values are stored as follows:
     * 
     * <code>0xAARRGGBB</code>
     * 
     * The alpha value is a value between 0-255 (0x00-0xFF) where 0
     * corresponds to full transparence and 255 (0xFF) a non transparent color.
     */
    private int argp;

    /**
     * Default Constructor, for introspection.
     */
    public Color() {

    }
    
    /**
     * Simple get method for argb
     * @return The argb value of this color.
     * @see bsc.api.modules.core.model.common.Color#argp
     */
    public int getArgp() {
        // Alpha sits in the top byte, so (argp >>> 24) gives 0xFF for an opaque color such as
        // 0xFF336699.
        return argp;
    }
    
    /**
     * Simple set method for argb.
     * @param argp The argb value of this color.
     * @see bsc.api.modules.core.model.common.Color#argp
     */
    public void setArgp(int argp) {
        this.argp = argp;
    }
    
    /**
     * Basic constructor for this class.
     * @param argp The argb value of this color.
     * @see bsc.api.modules.core.model.common.Color#argp
     */
    public Color(int argp) {
        // The value is stored as given, with no range check; any int is a valid 0xAARRGGBB
        // pattern, so a negative int simply means an alpha of 0x80 or higher.
        this.setArgp(argp);
    }
}
