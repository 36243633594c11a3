// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): told when a picked image has been cropped.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    /** t is the cropped image as a java.io.File. */
    void cropAfter(Object t);

    /** Whether the crop screen closes after cropping (this stand-in has no screen to close). */
    boolean isActivityFinish();
}
