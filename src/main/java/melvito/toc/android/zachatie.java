package melvito.toc.android;

/** The zachatie screen: the other modules name it only as a field type, so it holds no code. */
public class zachatie {
}
