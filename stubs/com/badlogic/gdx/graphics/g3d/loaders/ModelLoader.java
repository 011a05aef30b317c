// Stand-in for libgdx's ModelLoader: reads Wavefront OBJ (v, vt, vn, and faces of v/vt/vn
// corners) into a Mesh with one vertex a corner, the corners taken in order.
package com.badlogic.gdx.graphics.g3d.loaders;

import com.badlogic.gdx.graphics.Mesh;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ModelLoader {
	public static Mesh loadObj(InputStream in) {
		List<float[]> positions = new ArrayList<>(), texCoords = new ArrayList<>(), normals = new ArrayList<>();
		List<float[]> corners = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
			for (String line; (line = reader.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				switch (words[0]) {
				case "v": positions.add(floats(words, 3)); break;
				case "vt": texCoords.add(floats(words, 2)); break;
				case "vn": normals.add(floats(words, 3)); break;
				case "f":
					for (int i = 1; i < words.length; i++) {
						String[] index = words[i].split("/");
						// Every face corner must give v, vt and vn, or this stub throws; libgdx's
						// OBJ loader also reads faces without texture coordinates or normals.
						corners.add(positions.get(Integer.parseInt(index[0]) - 1));
						corners.add(texCoords.get(Integer.parseInt(index[1]) - 1));
						corners.add(normals.get(Integer.parseInt(index[2]) - 1));
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		float[] vertices = new float[corners.size() / 3 * 8];
		int n = 0;
		for (float[] part : corners) {
			System.arraycopy(part, 0, vertices, n, part.length);
			n += part.length;
		}
		return new Mesh(vertices);
	}

	private static float[] floats(String[] words, int count) {
		float[] values = new float[count];
		for (int i = 0; i < values.length; i++) values[i] = Float.parseFloat(words[i + 1]);
		return values;
	}
}
