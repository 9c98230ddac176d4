package unnamed;

/**
 * A ColorSource which simply cycles around available colors based on the 
 * provided position.
 */
 class ColorPalette implements ColorSource {
    
private int[] indicatorColors;
private int[] dividerColors;
   
    @Override
    public final int indicatorColor(int position) {
        // Positions wrap around. With three colors, position 4 uses index 1. An empty array throws
        // here.
        return indicatorColors[position % indicatorColors.length];
    }
    
    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }
     
    @Override
    public final int dividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }
}
