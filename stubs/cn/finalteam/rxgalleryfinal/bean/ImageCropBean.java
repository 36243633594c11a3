// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): the picked image's path and, after a crop, the cropped copy's.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {
    private String originalPath;
    private String cropPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }
}
