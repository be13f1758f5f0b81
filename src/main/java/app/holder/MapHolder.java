/*
 * Holds one HashMap that the constructor creates empty whatever the argument.
 */
package app.holder;

import java.util.HashMap;

public final class MapHolder{

	public final HashMap map;
	
	public MapHolder(int i) {
		switch(i){
			case 1:
				map=new HashMap();
				break;
			default:
				map=new HashMap();
				break;
		}
	}
	
}
