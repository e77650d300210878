/*
 * Serializable bean pairing a list of Section objects with one Course; serializing it succeeds
 * only if both those types are serializable too.
 */
package com.hf.ccwjbao.bean;

import java.io.Serializable;
import java.util.List;

public class SectionLike implements Serializable{

	private static final long serialVersionUID = 1925898254690043992L;

	private List<Section> secs;
	private Course course;

	public SectionLike() {
	}

	public List<Section> getSecs() {
		return secs;
	}

	public void setSecs(List<Section> secs) {
		this.secs = secs;
	}

	public Course getCourse() {
		return course;
	}

	public void setCourse(Course course) {
		this.course = course;
	}
}
