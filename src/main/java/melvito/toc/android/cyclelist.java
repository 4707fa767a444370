package melvito.toc.android;

/** The cyclelist screen: the first commit names it only as a field type. */
public class cyclelist {
}
