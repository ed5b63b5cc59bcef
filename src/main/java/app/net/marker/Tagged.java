package app.net.marker;

/**
 * 标记接口
 */
public interface Tagged {

}
