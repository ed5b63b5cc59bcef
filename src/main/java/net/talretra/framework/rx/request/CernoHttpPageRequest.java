package net.talretra.framework.rx.request;

/**
 * Filter body of a paged list; page number and size travel as query parameters.
 */
public class CernoHttpPageRequest extends CernoHttpCommonRequest {
}
