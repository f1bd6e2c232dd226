package render;

/**
 * State shared while a page is drawn.
 */
public class RenderContext {
}
