// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a search answer's outcome.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR, AMBIGUOUS_ROURE_ADDR, RESULT_NOT_FOUND
    }
}
