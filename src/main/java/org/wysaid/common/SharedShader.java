/*
 * Holds a vertex and a fragment ShaderObject together in two public fields.
 */
package org.wysaid.common;

public class SharedShader {

	public ShaderObject vsh;
	public ShaderObject fsh;

	public SharedShader(ShaderObject vs, ShaderObject fs) {
		vsh = vs;
		fsh = fs;
	}

}
