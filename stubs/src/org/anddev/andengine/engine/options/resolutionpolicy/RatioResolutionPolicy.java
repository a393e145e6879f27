// Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so it holds nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
