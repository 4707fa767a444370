package melvito.toc.android;

/** The charts screen: the first commit names it only as a field type. */
public class charts {
}
