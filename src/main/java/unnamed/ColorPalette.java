package unnamed;

/**
 * A ColorSource which simply cycles around available colors based on the 
 * provided position.
 */
 class ColorPalette implements ColorSource {
    
private int[] firstColors;
private int[] secondColors;
   
    @Override
    public final int indicatorColor(int position) {
        // Positions wrap around. With three colors, position 4 uses index 1. An empty array throws
        // here.
        return firstColors[position % firstColors.length];
    }
    
    void setFirstColors(int... colors) {
        firstColors = colors;
    }
     
    @Override
    public final int dividerColor(int position) {
        return secondColors[position % secondColors.length];
    }

    void setSecondColors(int... colors) {
        secondColors = colors;
    }
}
