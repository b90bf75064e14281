/*
 * Holds one Images row: id, display name and encoded image bytes.
 */
package co.uk.elvimex.flags;

public class ImageData 
{
	public int Id;
	public String Name;
	public byte[] ImageBinary;
}
