package com.altaza.chatpliao.event;

import java.util.List;

/**
 * Carries the paths of the images picked as the new avatar, to be compressed and uploaded.
 */
public class CompressHeadEvent {

    private final List<String> images;

    public CompressHeadEvent(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
