// Stand-in for the Baidu map SDK (a map renderer; no registry serves it): a kind of route answer the app never asks for.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
