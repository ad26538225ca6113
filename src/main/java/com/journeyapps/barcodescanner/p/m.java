package com.journeyapps.barcodescanner.p;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base for preview-size strategies; subclasses override c to rank sizes and supply the rectangle
 * through d.
 */
public abstract class m {

    private static final String a = m.class.getSimpleName();

    /**
     * Return preview sizes in order of preference. 
     * 
     * @param ref or null 
     */
    public List<com.journeyapps.barcodescanner.Size> a(List<com.journeyapps.barcodescanner.Size> availableSizes, final com.journeyapps.barcodescanner.Size ref) {
    	
        // With no reference size the list comes back in its incoming order, and no score is
        // computed.
        if(ref == null)
        	return availableSizes;
    	
    	// Sort by descending score (bigger score first)
        Collections.sort(availableSizes,
                new Comparator<com.journeyapps.barcodescanner.Size>() {
                    @Override
                    public int compare(com.journeyapps.barcodescanner.Size a, com.journeyapps.barcodescanner.Size b) {
                        float scoreA = c(a, ref);
                        float scoreB = c(b, ref);
                        // Arguments are swapped so higher scores sort first; Collections.sort is
                        // stable, so equal scores keep their input order.
                        return Float.compare(scoreB, scoreA);
                    }
                });
        
        return availableSizes;
    }
      
    /**
     * Return the preferred preview size.
     * @param ref or null
     */
    public com.journeyapps.barcodescanner.Size b(List<com.journeyapps.barcodescanner.Size> availableSizes, final com.journeyapps.barcodescanner.Size ref) {
    	List<com.journeyapps.barcodescanner.Size> sorted = a(availableSizes, ref);

    	Log.i(a, "Viewfinder size: " + ref);
        Log.i(a, "Preview in order of preference: " + sorted);
        
        // Throws if availableSizes is empty; the caller must supply at least one size.
        return sorted.get(0);
    }

    /**
     * Score a single available preview size.
     * 
     * @return score, arbitrary unit (higher == better)
     */
    protected float c(com.journeyapps.barcodescanner.Size size, com.journeyapps.barcodescanner.Size ref) {
		// Every size scores the same here, so without an override the sort leaves the input order
		// unchanged.
		return 0.5f;
	}

    /**
     * Rectangle for the given preview size and reference size.
     */
	public abstract Rect d(com.journeyapps.barcodescanner.Size size, com.journeyapps.barcodescanner.Size ref);

}
