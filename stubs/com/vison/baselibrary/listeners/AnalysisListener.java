// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
package com.vison.baselibrary.listeners;

public interface AnalysisListener {
    void data(int what, byte[] buf);
}
