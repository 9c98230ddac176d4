/*
 * Called by SuraLoadTask and JuzLoadTask with the data they loaded.
 */
package unnamed;

public interface LoadCallback {
	
	public void onResult(Object result);

}
