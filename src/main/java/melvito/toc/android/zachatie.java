package melvito.toc.android;

/** The zachatie screen: the first commit names it only as a field type. */
public class zachatie {
}
