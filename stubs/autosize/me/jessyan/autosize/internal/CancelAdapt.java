// Stand-in for AndroidAutoSize (me.jessyan.autosize): CancelAdapt, the marker of screens left unscaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
