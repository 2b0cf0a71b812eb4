/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.components.Legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
