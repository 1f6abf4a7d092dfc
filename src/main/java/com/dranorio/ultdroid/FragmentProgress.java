/*
 * Pair of a fragment name and a float progress, fixed by the constructor and only read through
 * getters.
 */
package com.dranorio.ultdroid;

class FragmentProgress {
    private String fragmentName;
    private float progress;

    public FragmentProgress(String fragmentName, float progress) {
        this.fragmentName = fragmentName;
        this.progress = progress;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public float getProgress() {
        return progress;
    }
}
