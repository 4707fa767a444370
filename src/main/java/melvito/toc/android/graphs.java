package melvito.toc.android;

/** The graphs screen: the first commit names it only as a field type. */
public class graphs {
}
