package compose.helpers;

public interface Constants {
	/**
	 * Holds whatever RendererSingleton.instance was when Constants was initialized. Later
	 * assignments to that field are not seen here.
	 */
	RendererSingleton DEFAULT_PROVIDER = RendererSingleton.instance;
}
